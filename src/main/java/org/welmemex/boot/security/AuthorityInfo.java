package org.welmemex.boot.security;

import org.springframework.security.core.GrantedAuthority;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One granted authority, by its name.
 */
@Getter
@AllArgsConstructor
public class AuthorityInfo implements GrantedAuthority {
    
    /**
     * The role or permission name compared in Spring Security access checks.
     */
    private String authority;
}
