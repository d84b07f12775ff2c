package com.torvomex.driver.model.home;

/** Home banner item as ApiService declares it; the code calls no members. */
public class BannerModel {
}
