/*
 * Drives the /h5 endpoints through MockMvc against the full Spring context. One test saves a user
 * and reads it back from the list. Another checks a field of the flight results. The payment test
 * expects 502 while no gateway runs, then starts a local gateway process and expects success.
 */
package main;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class MainControllerTest {

  @Autowired
  private MockMvc mvc;

  @Test
  void addsAndListsUsers() throws Exception {
    mvc.perform(get("/h5/add").param("name", "Ann").param("email", "ann@x.org"))
        .andExpect(content().string("Saved"));
    // Index 0 holds Ann only if the user table starts empty, because this is the first and only
    // insert.
    mvc.perform(get("/h5/all")).andExpect(jsonPath("$[0].email").value("ann@x.org"));
  }

  @Test
  void returnsSampleFlights() throws Exception {
    // Only the second result's arrival date is asserted, not anything tied to the query values.
    mvc.perform(get("/h5/getAAwayInfo?originCity=MIA&fromDate=a&toDate=b&amount=1"))
        .andExpect(jsonPath("$[1].arrivalDate").value("12APR18"));
  }

  @Test
  void paysThroughGateway() throws Exception {
    // No gateway is listening yet, so the payment call is expected to fail with 502 Bad Gateway.
    mvc.perform(get("/h5/payment")).andExpect(status().isBadGateway());
    // Runs the gateway as a separate JVM through the single-file source launcher, with the path
    // relative to the working directory.
    Process gateway = new ProcessBuilder("java", "stubs/PaymentGateway.java").start();
    try {
      // Blocks until the gateway prints its first byte, which it does only after its server has
      // started, so the next request doesn't race startup.
      gateway.getInputStream().read();
      mvc.perform(get("/h5/payment")).andExpect(content().string("OK"));
    } finally {
      // Destroying the process in finally frees the gateway's port even when an assertion fails.
      gateway.destroy();
    }
  }
}
