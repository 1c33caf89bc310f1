/*
 * Gives Spring Data CRUD operations over User entities keyed by their Integer id.
 */
package main.repos;

import main.domain.User;
import org.springframework.data.repository.CrudRepository;

public interface UserRepository extends CrudRepository<User, Integer> {
}
