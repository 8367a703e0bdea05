// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker), which no registry serves: the app
// only declares lists of it and calls none of its members.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
}
