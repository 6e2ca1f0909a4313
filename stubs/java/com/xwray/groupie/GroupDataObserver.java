// Stand-in for Groupie's GroupDataObserver (com.xwray.groupie): where a group reports its item changes
package com.xwray.groupie;

import androidx.recyclerview.widget.ListUpdateCallback;

public interface GroupDataObserver {
    ListUpdateCallback updatesFrom(Group group);
}
