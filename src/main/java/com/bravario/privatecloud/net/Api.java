/*
 * Builds every server endpoint from one base address. Each field is a static final string formed
 * by plain concatenation, so all of them are fixed once, when the class is first loaded.
 */
package com.bravario.privatecloud.net;

/**
 * 服务器接口地址
 */
public class Api {
    // 服务器地址：唯一的设置，系统属性 privatecloud.api，默认是本机
    public static final String API_URL = System.getProperty("privatecloud.api", "http://127.0.0.1:18080");
    // 资源文件，后接资源的 path
    public static final String API_URL_ANYUN = API_URL + "/files";
    // 头像图片，后接 headpic
    public static final String API_URL_ANYUN_PIC_Z0 = API_URL + "/pic/";

    /**
     * Every action endpoint follows the pattern base + "/api/" + action name, and the constant's
     * name matches its action segment.
     */
    public static final String Login = API_URL + "/api/Login";
    public static final String GetMyCompany = API_URL + "/api/GetMyCompany";
    public static final String AddDepartment = API_URL + "/api/AddDepartment";
    public static final String AddManage = API_URL + "/api/AddManage";
    public static final String AddMember = API_URL + "/api/AddMember";
    public static final String GetOrganDetails = API_URL + "/api/GetOrganDetails";
    public static final String GetResourceList = API_URL + "/api/GetResourceList";
    public static final String GetEnterResourceList = API_URL + "/api/GetEnterResourceList";
    public static final String CreateCatalog = API_URL + "/api/CreateCatalog";
    public static final String GetOwnAllCatalog = API_URL + "/api/GetOwnAllCatalog";
    public static final String MoveResource = API_URL + "/api/MoveResource";
    public static final String GetResPrivacy = API_URL + "/api/GetResPrivacy";
    public static final String UploadFile = API_URL + "/api/UploadFile";
    public static final String UploadBlog = API_URL + "/api/UploadBlog";
    public static final String UploadLink = API_URL + "/api/UploadLink";
    public static final String GetGroupChatOwnerAndMembers = API_URL + "/api/GetGroupChatOwnerAndMembers";
    public static final String DeleteGroupChat = API_URL + "/api/DeleteGroupChat";
    public static final String UpdateGroupChatName = API_URL + "/api/UpdateGroupChatName";
}
