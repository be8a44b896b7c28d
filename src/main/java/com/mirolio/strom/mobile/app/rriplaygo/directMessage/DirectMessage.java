/*
 * Package-private data of one direct message, read directly by the conversation screen's row
 * binder.
 */
package com.mirolio.strom.mobile.app.rriplaygo.directMessage;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;

public class DirectMessage {
    Account sender;
    String message;
    String createdAt;
}
