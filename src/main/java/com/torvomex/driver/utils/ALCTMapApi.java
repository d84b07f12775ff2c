/*
 * A static facade over MDPLocationCollectionManager that passes the stored application context to
 * every call: registration, NFC check, pickup, unload, sign, POD, image
 * upload/list/delete/download, invoices and shipment status. Results come back only through the
 * supplied listeners. The instance methods build the Identity and Image objects that these calls
 * take. The Identity keys are read from Hawk storage.
 */
package com.torvomex.driver.utils;

import android.content.Context;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.orhanobut.hawk.Hawk;
import com.torvomex.driver.base.MyApplication;

import java.util.List;

public class ALCTMapApi {
    /**
     * This context is shared by every static wrapper. It is assigned only inside getInstance, so
     * getInstance must run at least once before any wrapper, or the wrappers pass null.
     */
    private static Context mContext;

    /**
     * volatile makes the double-checked lock below publish a fully constructed instance to other
     * threads.
     */
    private volatile static ALCTMapApi instance = null;

    public static ALCTMapApi getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ALCTMapApi.class) {
                if (instance == null) {
                    instance = new ALCTMapApi();
                    mContext = MyApplication.getInstances();
                }
            }
        }
        return instance;
    }


    /**
     * Each static wrapper forwards its arguments unchanged after the stored context and returns
     * nothing. Success or failure arrives later on the given listener.
     */
    public static void register(Identity identity, OnResultListener ls) {
        MDPLocationCollectionManager.register(mContext, identity, ls);
    }

    public static void checkNfc(String driverIdentity, String orderNumber,
                                OnResultListener ls) {
        MDPLocationCollectionManager.checkNfc(mContext, driverIdentity, orderNumber, ls);
    }

    public static void pickup(String driverIdentity,
                              Location location, OnResultListener ls) {
        MDPLocationCollectionManager.pickup(mContext, driverIdentity, location, ls);
    }

    public static void unload(String driverIdentity,
                              Location location, OnResultListener ls) {
        MDPLocationCollectionManager.unload(mContext, driverIdentity, location, ls);
    }

    public static void sign(String driverIdentity,
                            Location location, List<Goods> goodsList, OnResultListener ls) {
        MDPLocationCollectionManager.sign(mContext, driverIdentity, location, goodsList, ls);
    }

    public static void pod(String driverIdentity,
                           Location location, OnResultListener ls) {
        MDPLocationCollectionManager.pod(mContext, driverIdentity, location, ls);
    }

    public static void uploadUnloadImage(String imageType,
                                         Image image, OnResultListener ls) {
        MDPLocationCollectionManager.uploadUnloadImage(mContext, imageType, image, ls);
    }

    public static void uploadPODImage(String imageType, Image image,
                                      OnResultListener ls) {
        MDPLocationCollectionManager.uploadPODImage(mContext, imageType, image, ls);
    }

    public static void getUnloadImageNames(String imageType,
                                           OnDownloadResultListener ls) {
        MDPLocationCollectionManager.getUnloadImageNames(mContext, imageType, ls);
    }

    public static void getPODImageNames(String imageType,
                                        OnDownloadResultListener ls) {
        MDPLocationCollectionManager.getPODImageNames(mContext, imageType, ls);
    }

    public static void deleteUnloadImage(String imageType, String imageName,
                                         OnResultListener ls) {
        // These four delete and download wrappers always pass "png" as the extension, so other
        // file types cannot be reached through them.
        MDPLocationCollectionManager.deleteUnloadImage(mContext, imageType, imageName, "png", ls);
    }

    public static void deletePODImage(String imageType, String imageName,
                                      OnResultListener ls) {
        MDPLocationCollectionManager.deletePODImage(mContext, imageType, imageName, "png", ls);
    }

    public static void downloadUnloadImage(String imageType, String imageName,
                                           OnDownloadResultListener ls) {
        MDPLocationCollectionManager.downloadUnloadImage(mContext, imageType, imageName, "png", ls);
    }

    public static void downloadPODImage(String imageType, String imageName,
                                        OnDownloadResultListener ls) {
        MDPLocationCollectionManager.downloadPODImage(mContext, imageType, imageName, "png", ls);
    }

    /**
     * Paging values go through unchecked, so their range rules are those of the library.
     */
    public static void getInvoices(int pageNumber, int pageSize,
                                   OnDownloadResultListener ls) {
        MDPLocationCollectionManager.getInvoices(mContext, pageNumber, pageSize, ls);
    }

    public static void confirmInvoice(String invoiceId, OnResultListener ls) {
        MDPLocationCollectionManager.confirmInvoice(mContext, invoiceId, ls);
    }

    public static void getShipmentStatus(String shipmentId,
                                         OnDownloadResultListener ls) {
        MDPLocationCollectionManager.getShipmentStatus(mContext, shipmentId, ls);
    }

    /** ui callers: the keys come from the stored config (ui WelcomeActivity). */
    public Identity getIdentity(String driverIdentity) {
        // Hawk keys map as follows: alct_key to appIdentity, alct_secret to appKey, and
        // alct_enterprise_code to enterpriseCode. A key that was never stored becomes an empty
        // string, not null.
        return getIdentity(Hawk.get("alct_key", ""), Hawk.get("alct_secret", ""), Hawk.get("alct_enterprise_code", ""), driverIdentity);
    }

    /**
     * The parameter order is appIdentity, appKey, enterpriseCode, driverIdentity. All four are
     * strings, so passing them in the wrong order still compiles and only fails on the server.
     */
    public Identity getIdentity(String appIdentity, String appKey, String enterpriseCode, String driverIdentity) {
        Identity identity = new Identity();
        identity.setEnterpriseCode(enterpriseCode);
        identity.setAppIdentity(appIdentity);
        identity.setAppKey(appKey);
        identity.setDriverIdentity(driverIdentity);
        return identity;
    }

    /**
     * The longitude and latitude go into the Baidu-named fields of Image. Every argument is copied
     * as given, nulls included.
     */
    public Image getImage(String fileName, String fileData, String fileExt, String imageTakenDate, Double longitude,
                          Double latitude, String location, String time) {
        Image image = new Image();
        image.setFileName(fileName);
        image.setFileData(fileData);
        image.setFileExt(fileExt);
        image.setImageTakenDate(imageTakenDate);

        image.setBaiduLongitude(longitude);
        image.setBaiduLatitude(latitude);
        image.setLocation(location);
        image.setTime(time);

        return image;
    }

}
