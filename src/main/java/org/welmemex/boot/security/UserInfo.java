package org.welmemex.boot.security;

import java.util.Set;

import org.springframework.security.core.userdetails.UserDetails;

import lombok.Getter;
import lombok.Setter;

/**
 * The signed-in user; CAS keeps the password, so it stays null.
 */
@Getter
@Setter
public class UserInfo implements UserDetails {
    
    private Long id;
    private String name;
    private String username;
    /**
     * Stays null because CAS checks the credentials; nothing here compares passwords.
     */
    private String password;
    private Set<AuthorityInfo> authorities;
}
