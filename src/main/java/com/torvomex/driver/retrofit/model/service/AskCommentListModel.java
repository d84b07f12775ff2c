/*
 * Models a comment and its replies as a tree: the outer class and ChildrenBean carry the same
 * thirteen fields, and ChildrenBean's own children list lets replies nest to any depth. Both
 * classes are Serializable, so a whole comment with its replies can be written with Java
 * serialization; this works only when the runtime List instances are serializable too. likes,
 * praise_type and children have setters in the outer class, so counts and reply lists can be
 * changed in place, while the other fields keep the values they were given.
 */
package com.torvomex.driver.retrofit.model.service;

import java.io.Serializable;
import java.util.List;

/** Comment of a community post, with its first replies in children. */
public class AskCommentListModel implements Serializable {

    private String id;
    private String user_id;
    /**
     * user_id, pid and passivity_user_id have no getter here; they are set only through the full
     * constructor or by reflection, and they travel with the object when it is serialized.
     */
    private String pid;
    private String comments;
    private String content;
    private String passivity_user_id;
    private String create_time;
    private String realname;
    private String profile_photos;
    private String passivity_realname;
    private String likes;
    private String praise_type;
    private List<ChildrenBean> children;

    /**
     * The empty constructor leaves every field null, children included, so check the list for null
     * before iterating.
     */
    public AskCommentListModel() {
    }

    /**
     * Every argument is a positional String in field order, so swapping two of them still compiles
     * and stores values in the wrong fields.
     */
    public AskCommentListModel(String id, String user_id, String pid, String comments,
            String content, String passivity_user_id, String create_time, String realname,
            String profile_photos, String passivity_realname, String likes, String praise_type,
            List<ChildrenBean> children) {
        this.id = id;
        this.user_id = user_id;
        this.pid = pid;
        this.comments = comments;
        this.content = content;
        this.passivity_user_id = passivity_user_id;
        this.create_time = create_time;
        this.realname = realname;
        this.profile_photos = profile_photos;
        this.passivity_realname = passivity_realname;
        this.likes = likes;
        this.praise_type = praise_type;
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRealname() {
        return realname;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getPassivity_realname() {
        return passivity_realname;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * likes is text, so a caller raising the count after a praise must do the arithmetic itself,
     * e.g. "12" parsed, plus one, stored as "13".
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getPraise_type() {
        return praise_type;
    }

    public void setPraise_type(String praise_type) {
        this.praise_type = praise_type;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Only the list reference is stored, not a copy, so later changes to the passed list also show
     * through this object.
     */
    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /** A reply to a comment. */
    public static class ChildrenBean implements Serializable {

        private String id;
        private String user_id;
        private String pid;
        private String comments;
        private String content;
        private String passivity_user_id;
        private String create_time;
        private String realname;
        private String profile_photos;
        private String passivity_realname;
        private String likes;
        private String praise_type;
        /**
         * Same layout as the outer class; this list of ChildrenBean makes the type recursive, so a
         * reply can hold further replies.
         */
        private List<ChildrenBean> children;

        public ChildrenBean() {
        }

        public ChildrenBean(String id, String user_id, String pid, String comments, String content,
                String passivity_user_id, String create_time, String realname,
                String profile_photos, String passivity_realname, String likes, String praise_type,
                List<ChildrenBean> children) {
            this.id = id;
            this.user_id = user_id;
            this.pid = pid;
            this.comments = comments;
            this.content = content;
            this.passivity_user_id = passivity_user_id;
            this.create_time = create_time;
            this.realname = realname;
            this.profile_photos = profile_photos;
            this.passivity_realname = passivity_realname;
            this.likes = likes;
            this.praise_type = praise_type;
            this.children = children;
        }

        public String getContent() {
            return content;
        }

        public String getRealname() {
            return realname;
        }
    }
}
