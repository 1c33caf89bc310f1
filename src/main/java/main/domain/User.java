/*
 * Maps rows of the users table to a JPA entity with a name, an email and an integer key generated
 * on save.
 */
package main.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "users")
public class User {

  /**
   * There is no setter, so the id stays null until the entity is persisted and the provider
   * assigns it.
   */
  @Id
  @GeneratedValue
  private Integer id;
  private String name;
  private String email;

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }
}
