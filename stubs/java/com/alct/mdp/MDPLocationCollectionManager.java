/*
 * Each reporting step is recorded in a static map keyed by shipment code, guarded by synchronizing
 * on that map, and getShipmentStatus reads the step back. The map lives only in memory, so it
 * starts empty in each new process. Each answer is posted through a new main-looper Handler, and a
 * null listener gets nothing.
 */
package com.alct.mdp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.alct.mdp.model.ShipmentStatusEnum;
import com.alct.mdp.response.GetInvoicesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for MDPLocationCollectionManager (com.alct.mdp, ALCT MDP SDK): the ALCT platform can't
 * be reached, so reporting calls (register, pickup, unload, sign, pod, image upload/delete, confirm
 * invoice, NFC check) answer onSuccess, and queries answer with no data: no invoices, no image
 * names, downloads fail. The shipment status is the last step reported here for that shipment
 * (CONFIRMED when none). All answers come on the main thread. Written for this project from its callers.
 */
public class MDPLocationCollectionManager {
    private static final Map<String, ShipmentStatusEnum> STATUS = new HashMap<>();

    /**
     * The context and baseUrl are ignored and the body is empty, so this call sets nothing up.
     * Every other call here answers whether or not it ran first.
     */
    public static void initialize(Context context, String baseUrl) {
    }

    public static void register(Context context, Identity identity, OnResultListener l) {
        ok(l);
    }

    public static void checkNfc(Context context, String driverIdentity, String shipmentCode, OnResultListener l) {
        ok(l);
    }

    public static void pickup(Context context, String shipmentCode, Location location, OnResultListener l) {
        report(shipmentCode, ShipmentStatusEnum.PICKUP, l);
    }

    public static void unload(Context context, String shipmentCode, Location location, OnResultListener l) {
        report(shipmentCode, ShipmentStatusEnum.UNLOAD, l);
    }

    public static void sign(Context context, String shipmentCode, Location location, List<Goods> goods, OnResultListener l) {
        report(shipmentCode, ShipmentStatusEnum.SIGN, l);
    }

    public static void pod(Context context, String shipmentCode, Location location, OnResultListener l) {
        report(shipmentCode, ShipmentStatusEnum.POD, l);
    }

    public static void uploadUnloadImage(Context context, String shipmentCode, Image image, OnResultListener l) {
        ok(l);
    }

    public static void uploadPODImage(Context context, String shipmentCode, Image image, OnResultListener l) {
        ok(l);
    }

    public static void deleteUnloadImage(Context context, String shipmentCode, String name, String ext, OnResultListener l) {
        ok(l);
    }

    public static void deletePODImage(Context context, String shipmentCode, String name, String ext, OnResultListener l) {
        ok(l);
    }

    public static void confirmInvoice(Context context, String invoiceCode, OnResultListener l) {
        ok(l);
    }

    public static void getInvoices(Context context, int pageNumber, int pageSize, OnDownloadResultListener l) {
        answer(l, new GetInvoicesResponse());
    }

    public static void getUnloadImageNames(Context context, String shipmentCode, OnDownloadResultListener l) {
        answer(l, new ArrayList<String>());
    }

    public static void getPODImageNames(Context context, String shipmentCode, OnDownloadResultListener l) {
        answer(l, new ArrayList<String>());
    }

    public static void downloadUnloadImage(Context context, String shipmentCode, String name, String ext, OnDownloadResultListener l) {
        notFound(l);
    }

    public static void downloadPODImage(Context context, String shipmentCode, String name, String ext, OnDownloadResultListener l) {
        notFound(l);
    }

    public static void getShipmentStatus(Context context, String shipmentCode, OnDownloadResultListener l) {
        ShipmentStatusEnum status;
        synchronized (STATUS) {
            status = STATUS.get(shipmentCode);
        }
        answer(l, status != null ? status : ShipmentStatusEnum.CONFIRMED);
    }

    private static void report(String shipmentCode, ShipmentStatusEnum status, OnResultListener l) {
        synchronized (STATUS) {
            STATUS.put(shipmentCode, status);
        }
        ok(l);
    }

    private static void ok(final OnResultListener l) {
        if (l == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                l.onSuccess();
            }
        });
    }

    private static void answer(final OnDownloadResultListener l, final Object result) {
        if (l == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                l.onSuccess(result);
            }
        });
    }

    private static void notFound(final OnDownloadResultListener l) {
        if (l == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                l.onFailure("404", "图片不存在");
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
