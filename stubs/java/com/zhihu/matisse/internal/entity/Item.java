// Stand-in for Matisse's Item (com.zhihu.matisse.internal.entity): a picked file
package com.zhihu.matisse.internal.entity;

public class Item {
    public final String mimeType;
    public final long size;

    public Item(String mimeType, long size) {
        this.mimeType = mimeType;
        this.size = size;
    }
}
