/*
 * Maps a CAS token to a UserInfo, taking the username from the realname attribute, the name from
 * the token, the numeric id from the id attribute, and granting one fixed authority.
 */
package org.welmemex.boot.security;

import java.util.HashSet;
import java.util.Set;

import org.springframework.security.cas.authentication.CasAssertionAuthenticationToken;
import org.springframework.security.core.userdetails.AuthenticationUserDetailsService;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * Builds the user details from the attributes of a CAS assertion.
 */
public class CustomUserDetailsService implements AuthenticationUserDetailsService<CasAssertionAuthenticationToken> {
    
    @Override
    public UserDetails loadUserDetails(final CasAssertionAuthenticationToken token) throws UsernameNotFoundException {
        
        UserInfo userInfo = new UserInfo();
        // A missing realname attribute makes get return null, so toString throws
        // NullPointerException.
        userInfo.setUsername(token.getAssertion().getPrincipal().getAttributes().get("realname").toString());
        userInfo.setName(token.getName());
        // The id attribute's text must parse as a decimal long, e.g. "42" gives 42; otherwise
        // NumberFormatException propagates.
        userInfo.setId(Long.parseLong(token.getAssertion().getPrincipal().getAttributes().get("id").toString()));
        
        Set<AuthorityInfo> authorities = new HashSet<AuthorityInfo>();
        // Every user gets only this one authority, whatever the assertion holds.
        AuthorityInfo authorityInfo = new AuthorityInfo("TEST");
        authorities.add(authorityInfo);
        
        userInfo.setAuthorities(authorities);
        return userInfo;
    }
}
