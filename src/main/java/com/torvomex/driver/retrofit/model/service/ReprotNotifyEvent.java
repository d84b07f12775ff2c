package com.torvomex.driver.retrofit.model.service;

/**
 * 一键上报通知
 */
public class ReprotNotifyEvent {
}
