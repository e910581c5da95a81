/*
 * Subclasses FirebaseMessagingService without overriding anything, so only inherited handling
 * applies.
 */
package com.valbelio.booksfor2artsodisha;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FCMNotificationService extends FirebaseMessagingService {
}
