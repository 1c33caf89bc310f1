/*
 * Makes a card payment through the Simplify Commerce SDK and reports whether it was approved. The
 * constructor copies the public key, private key and base URL from configuration into the SDK's
 * static fields. These settings apply to the whole process, and any later instance overwrites
 * them. payment() sends a fixed card, currency and amount, then checks the returned status.
 */
package main.services;

import com.simplify.payments.PaymentsApi;
import com.simplify.payments.PaymentsMap;
import com.simplify.payments.domain.Payment;
import com.simplify.payments.exception.*;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PaymentService {

  public PaymentService(@Value("${payments.public-key}") String publicKey,
      @Value("${payments.private-key}") String privateKey, @Value("${payments.url}") String url) {
    PaymentsApi.PUBLIC_KEY = publicKey;
    PaymentsApi.PRIVATE_KEY = privateKey;
    PaymentsApi.API_BASE_SANDBOX_URL = url;
  }

  public boolean payment() throws ApiCommunicationException, AuthenticationException,
      InvalidRequestException, NotAllowedException, SystemException {
    // Any status other than APPROVED, including a missing one, gives false, while errors talking
    // to the API are thrown to the caller instead.
    return "APPROVED".equals(Payment.create(new PaymentsMap()
        .set("currency", "USD")
        .set("card.cvc", "123")
        .set("card.expMonth", 12)
        .set("card.expYear", 30)
        .set("card.number", "5555555555554444")
        .set("amount", 1000)).get("paymentStatus"));
  }
}
