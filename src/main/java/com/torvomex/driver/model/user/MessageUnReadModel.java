package com.torvomex.driver.model.user;

/** Unread message count as ApiService declares it; the code calls no members. */
public class MessageUnReadModel {
}
