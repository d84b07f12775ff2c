/*
 * Each setter stores its value in the matching private field without any check, and the class has
 * no getters.
 */
package com.alct.mdp.model;

/** Stand-in for Image (com.alct.mdp.model, ALCT MDP SDK): an unload or POD photo to upload. Written for this project from its callers. */
public class Image {
    private String fileName;
    private String fileData;
    private String fileExt;
    private String imageTakenDate;
    private Double baiduLatitude;
    private Double baiduLongitude;
    private String location;
    private String time;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setImageTakenDate(String imageTakenDate) {
        this.imageTakenDate = imageTakenDate;
    }

    public void setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public void setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
