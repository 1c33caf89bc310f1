// Stand-in for the Simplify Commerce payments API server: approves a card that passes the Luhn check.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.regex.*;

public class PaymentGateway {

  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
    server.createContext("/v1/api/payment", exchange -> {
      String jws = new String(exchange.getRequestBody().readAllBytes());
      // The payload is decoded without any signature check, so any keys pass here, unlike the real
      // API, which rejects invalid keys.
      String payload = new String(Base64.getUrlDecoder().decode(jws.split("\\.")[1]));
      Matcher m = Pattern.compile("\"number\":\"(\\d+)\"").matcher(payload);
      String status = m.find() && luhn(m.group(1)) ? "APPROVED" : "DECLINED";
      byte[] body = ("{\"paymentStatus\":\"" + status + "\"}").getBytes();
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    System.out.println("Listening");
  }

  static boolean luhn(String number) {
    int sum = 0;
    for (int i = 0; i < number.length(); i++) {
      int d = (number.charAt(number.length() - 1 - i) - '0') << (i % 2);
      sum += d > 9 ? d - 9 : d;
    }
    return sum % 10 == 0;
  }
}
