/*
 * Boots the Spring application and builds a security chain in which every request needs a CAS
 * sign-in. The server base URL and this service's URL come from properties and are wired into a
 * CAS provider, filter and login entry point.
 */
package org.welmemex.boot.main;

import org.apereo.cas.client.validation.Cas30ServiceTicketValidator;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.security.cas.ServiceProperties;
import org.springframework.security.cas.authentication.CasAuthenticationProvider;
import org.springframework.security.cas.web.CasAuthenticationEntryPoint;
import org.springframework.security.cas.web.CasAuthenticationFilter;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.SecurityFilterChain;
import org.welmemex.boot.security.CustomUserDetailsService;

/**
 * Starts the back end and signs its users in through CAS.
 */
@SpringBootApplication
public class OreBootStarter extends AbsOreBootStarter {
    
    /**
     * Base URL of the CAS server, used for validating tickets and for building the login URL.
     */
    @Value("${cas.server}")
    private String casServer;
    
    @Value("${cas.service}")
    private String casService;
    
    public static void main(String[] args) {
        // main's instance only calls run, and run starts a separate Spring context from the class.
        new OreBootStarter().run(args);
    }
    
    @Override
    public void run(String[] args) {
        SpringApplication.run(OreBootStarter.class, args);
    }
    
    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // The provider and the entry point share this object, so the service URL sent at login
        // matches the one used when validating tickets.
        ServiceProperties serviceProperties = new ServiceProperties();
        serviceProperties.setService(casService);
        CasAuthenticationProvider provider = new CasAuthenticationProvider();
        provider.setServiceProperties(serviceProperties);
        provider.setTicketValidator(new Cas30ServiceTicketValidator(casServer));
        provider.setKey("welmemex");
        provider.setAuthenticationUserDetailsService(new CustomUserDetailsService());
        CasAuthenticationFilter filter = new CasAuthenticationFilter();
        // The filter hands each ticket straight to this single provider.
        filter.setAuthenticationManager(provider::authenticate);
        CasAuthenticationEntryPoint entryPoint = new CasAuthenticationEntryPoint();
        entryPoint.setLoginUrl(casServer + "/login");
        entryPoint.setServiceProperties(serviceProperties);
        // An unauthenticated request to any path is redirected by the entry point to the CAS login
        // page.
        return http.authorizeHttpRequests(requests -> requests.anyRequest().authenticated())
                .addFilter(filter)
                .exceptionHandling(handling -> handling.authenticationEntryPoint(entryPoint))
                .build();
    }
}
