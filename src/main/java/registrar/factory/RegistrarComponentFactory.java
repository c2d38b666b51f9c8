/*
 * Supplies component instances to the Firebase component container. One class serves eight
 * registrar factory methods, picked by an integer kind set at construction, and create hands the
 * container to the method that kind selects and returns its result.
 */
package registrar.factory;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {

    /**
     * Codes 0 to 6 name the listed registrars in import order, and 7 or any other value, including
     * negatives, reaches the remote config registrar.
     */
    public final int kind;

    public RegistrarComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        // For example, kind 4 passes the container to the messaging registrar's factory and
        // returns whatever object that factory builds, without further checks.
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return TransportRegistrar.a(container);
            case 2:
                return DefaultHeartBeatController.b(container);
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 4:
                return FirebaseMessagingRegistrar.a(container);
            case 5:
                return FirebasePerfRegistrar.a(container);
            case 6:
                return DefaultUserAgentPublisher.a(container);
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
