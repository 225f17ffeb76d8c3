package com.dalletix.model.sideMenuModel;

import com.dalletix.model.sideMenuSubModel.Datum;

import java.util.List;

/**
 * One side-menu entry built in BaseActivity: a name, an icon resource, the server-loaded children
 * and whether the entry has been clicked open.
 */
public class SlideMenuData {

    private String name;
    private int icon;
    private List<Datum> childModelList;
    private boolean clicked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<Datum> getChildModelList() {
        return childModelList;
    }

    public void setChildModelList(List<Datum> childModelList) {
        this.childModelList = childModelList;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean hasChild() {
        return childModelList != null && childModelList.size() > 0;
    }

}
