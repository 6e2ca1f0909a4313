// Stand-in for Matisse's Filter (com.zhihu.matisse.filter): a check on a picked file of some mime types
package com.zhihu.matisse.filter;

import android.content.Context;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        return constraintTypes().stream().anyMatch(type -> type.toString().equals(item.mimeType));
    }
}
