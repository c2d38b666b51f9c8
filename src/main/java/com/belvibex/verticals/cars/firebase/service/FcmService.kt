/*
 * This Firebase messaging service passes each new token to PlushFcm and to the shared
 * fcmTokenListener. It forwards every received message's data, copied into a mutable map, to
 * PlushFcm together with its message id.
 */
package com.belvibex.verticals.cars.firebase.service

import com.common.InfrastructureProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solrarel.plush.fcm.PlushFcm

class FcmService : FirebaseMessagingService() {

    /**
     * PlushFcm is told first, then the infrastructure-wide listener; both receive the same token.
     */
    override fun onNewToken(newToken: String) {
        PlushFcm.onNewToken(this, newToken)
        InfrastructureProvider.fcmTokenListener.onNewToken(newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PlushFcm.onMessageReceived(this, remoteMessage.data.toMutableMap(), remoteMessage.messageId)
    }
}
