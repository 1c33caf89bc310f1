/*
 * Registers a Spring service bean that declares no state or behaviour.
 */
package main.services;

import org.springframework.stereotype.Service;

@Service
public class IntegrationService {
}
