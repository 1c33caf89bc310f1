/*
 * Holds one result record as plain strings: an amount, a carrier, origin and destination, and two
 * dates, each filled in through a setter.
 */
package main.domain;

public class ResponseData {

  private String amount;
  private String carrier;
  private String destination;
  private String origin;
  /**
   * Dates stay as unparsed text, so whatever format the caller sets is kept unchanged.
   */
  private String arrivalDate;
  private String originDate;

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCarrier(String carrier) {
    this.carrier = carrier;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public void setArrivalDate(String arrivalDate) {
    this.arrivalDate = arrivalDate;
  }

  public void setOriginDate(String originDate) {
    this.originDate = originDate;
  }
}
