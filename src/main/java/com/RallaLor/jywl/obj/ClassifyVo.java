/*
 * Forms a category tree: each node keeps its own id, its parent's id in pid, a name, a contact
 * flag and its children as nodes of the same type.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassifyVo implements Serializable {
    private String id;
    private String pid;
    private String name;
    private int is_contact;
    /**
     * Null, not empty, when a node has no children set, so code that walks the tree must check it
     * before recursing.
     */
    private ArrayList<ClassifyVo> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_contact() {
        return is_contact;
    }

    public void setIs_contact(int is_contact) {
        this.is_contact = is_contact;
    }

    public ArrayList<ClassifyVo> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ClassifyVo> children) {
        this.children = children;
    }
}
