/*
 * Injection entry point that BaseMessagingService.onCreate casts the service component to.
 */
package app.messaging;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

public interface ServiceInjector {
  void injectService(PassengerAppMessagingService service);
}
