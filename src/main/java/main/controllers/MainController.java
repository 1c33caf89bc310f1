/*
 * Exposes a small HTTP API under /h5 that answers GET requests. It saves and lists users through
 * the repository, runs a payment through the payment service and turns the outcome into a text
 * reply, and returns a JSON array of flight offers. Each handler works alone, sharing nothing but
 * the injected services. The integration and recommender services are injected, but no handler
 * here calls them.
 */
package main.controllers;

import com.google.gson.Gson;
import com.simplify.payments.exception.ApiCommunicationException;
import com.simplify.payments.exception.AuthenticationException;
import com.simplify.payments.exception.InvalidRequestException;
import com.simplify.payments.exception.NotAllowedException;
import com.simplify.payments.exception.SystemException;

import java.util.ArrayList;
import java.util.List;

import main.domain.ResponseData;
import main.domain.User;
import main.repos.UserRepository;
import main.services.IntegrationService;
import main.services.PaymentService;
import main.services.RecomenderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ResponseStatusException;

@Controller
@RequestMapping(path = "/h5")
public class MainController {

  @Autowired
  private UserRepository userRepository;
  @Autowired
  private PaymentService paymentService;
  @Autowired
  private IntegrationService integrationService;
  @Autowired
  private RecomenderService recomendationService;

  @GetMapping(path = "/add")
  public @ResponseBody String addNewUser(@RequestParam String name,
      @RequestParam String email) {
    // Builds a new user from the two query parameters. Both are required, so Spring rejects a
    // request that lacks either one before this method runs.
    User n = new User();
    n.setName(name);
    n.setEmail(email);
    userRepository.save(n);
    // The reply is a fixed confirmation string; neither the saved entity nor any generated id is
    // returned.
    return "Saved";
  }

  @GetMapping(path = "/all")
  public @ResponseBody
  Iterable<User> getAllUsers() {
   // Returns whatever the repository yields, and Spring writes it to the response body, so an
   // empty table gives an empty collection.
   return userRepository.findAll();
  }

  @GetMapping(path = "/payment")
  public @ResponseBody String payment() {
    // Starts empty so that a declined payment, where payment() returns false, gives an empty 200
    // reply and only an accepted one gives "OK".
    String isAccepted = "";
    try {
      if(paymentService.payment()) {
        isAccepted = "OK";
      }
    } catch (ApiCommunicationException | AuthenticationException | InvalidRequestException | NotAllowedException | SystemException e) {
      e.printStackTrace();
      // Each of the five payment exceptions becomes a 502 Bad Gateway carrying the exception
      // message, after its stack trace is printed to standard error.
      throw new ResponseStatusException(HttpStatus.BAD_GATEWAY, e.getMessage());
    }
    return isAccepted;
  }

  @GetMapping(path = "/getAAwayInfo", produces = "application/json")
  @ResponseBody
  public String getInfo(@RequestParam String originCity,
      @RequestParam String fromDate, @RequestParam String toDate, @RequestParam String amount) {
    // All four query parameters are required. getData returns a raw List of ResponseData, which
    // Gson turns into a JSON array with one object per entry, built from the object fields.
    List informationMock = getData(originCity, fromDate, toDate, amount);
    Gson gson = new Gson();
    return gson.toJson(informationMock);
  }

  private List getData(String originCity, String fromDate, String toDate, String amount) {
    // The request values are passed in, but the list built here does not depend on them, so every
    // call gets the same six offers.
    return getData();
  }

  // Fixed sample flight data
  private List getData() {
    ResponseData r1 = new ResponseData();
    r1.setAmount("10");
    r1.setCarrier("AA");
    r1.setDestination("DFW");
    r1.setOrigin("MIA");
    r1.setArrivalDate("11MAY18");
    r1.setOriginDate("11MAY18");
    ResponseData r2 = new ResponseData();
    r2.setAmount("30");
    r2.setCarrier("AA");
    r2.setDestination("DFW");
    r2.setOrigin("ORD");
    r2.setArrivalDate("12APR18");
    r2.setOriginDate("12APR18");
    ResponseData r3 = new ResponseData();
    r3.setAmount("20");
    r3.setCarrier("AA");
    r3.setDestination("DFW");
    r3.setOrigin("BOS");
    r3.setArrivalDate("14MAY18");
    r3.setOriginDate("14MAY18");
    ResponseData r4 = new ResponseData();
    r4.setAmount("50");
    r4.setCarrier("AA");
    r4.setDestination("DFW");
    r4.setOrigin("BOS");
    r4.setArrivalDate("11MAY18");
    r4.setOriginDate("11MAY18");
    ResponseData r5 = new ResponseData();
    r5.setAmount("20");
    r5.setCarrier("AA");
    r5.setDestination("DFW");
    r5.setOrigin("BOS");
    r5.setArrivalDate("12MAY18");
    r5.setOriginDate("12MAY18");
    ResponseData r6 = new ResponseData();
    r6.setAmount("50");
    r6.setCarrier("AA");
    r6.setDestination("DFW");
    r6.setOrigin("BOS");
    r6.setArrivalDate("11APR18");
    r6.setOriginDate("11MAY18");
    // Entries are added in a fixed order, which becomes their order in the JSON array. Amounts are
    // strings, so they serialize as quoted JSON strings rather than numbers.
    List informationMock = new ArrayList();
    informationMock.add(r1);
    informationMock.add(r2);
    informationMock.add(r3);
    informationMock.add(r4);
    informationMock.add(r5);
    informationMock.add(r6);

    return informationMock;
  }
}
