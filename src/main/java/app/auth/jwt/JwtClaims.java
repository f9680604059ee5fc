/*
 * Holds a JWT claims set as an insertion-ordered map copied at construction, reads the aud claim
 * as a read-only list of strings, and writes the claims as compact JSON. toString calls
 * getAudience for aud values that are not plain strings, turns Date values into epoch seconds and
 * drops claims whose value is null. Equality and hashing follow the map's entries.
 */
package app.auth.jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.nimbusds.jose.shaded.json.JSONObject;
import com.nimbusds.jose.shaded.json.JSONValue;

/**
 * JWT claims set.
 */
public final class JwtClaims implements Serializable {

	/**
	 * The seven registered claim names, wrapped read-only so callers cannot add or remove names.
	 */
	public static final Set<String>  STANDARD_CLAIMS;

	static {
		Set<String> stdClaims = new HashSet<>();
		stdClaims.add("iss");
		stdClaims.add("sub");
		stdClaims.add("aud");
		stdClaims.add("exp");
		stdClaims.add("nbf");
		stdClaims.add("iat");
		stdClaims.add("jti");
		STANDARD_CLAIMS = Collections.unmodifiableSet(stdClaims);
	}

	/**
	 * The claims.
	 */
	public final LinkedHashMap<String, Object> claims;

	/**
	 * Creates a new JWT claims set from the specified map.
	 *
	 * @param claims The map of claims. Must not be {@code null}.
	 */
	public JwtClaims(LinkedHashMap<String, Object> claims) {

		// Copies the entries into a new map, so later puts or removals on the caller's map do not
		// show up here; a null argument makes putAll throw NullPointerException.
		this.claims = new LinkedHashMap<>();

		this.claims.putAll(claims);
	}

	/**
	 * Gets the audience ({@code aud}) claim.
	 *
	 * @return The audience value, {@code null} if not specified.
	 *
	 * @throws ParseException The audience value is not a string list / JSON
	 *                        array of strings.
	 */
	public final List getAudience()
		throws ParseException {

		String[] aud = null;

		// A missing or null aud yields null, not an empty list.
		if (claims.get("aud") == null) {
			aud = null;
		} else {
			List val;

			try {
				// A single string aud is not a List, so this cast fails and the call throws
				// ParseException; toString handles that form before calling here.
				val = (List) claims.get("aud");
			} catch (ClassCastException e) {
				throw new ParseException("The aud claim is not a list / JSON array", 0);
			}

			int size = val.size();
			aud = new String[size];

			for (int i = 0; i < size; i++) {
				try {
					// Every element must be a String; for ["a", 5] the second element fails the
					// cast.
					aud[i] = (String) val.get(i);
				} catch (ClassCastException e) {
					throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
				}
			}
		}

		if (aud == null) {
			return null;
		} else {

			// The array-backed list is wrapped read-only, so callers cannot change it.
			List audList = Arrays.asList(aud);
			return Collections.unmodifiableList(audList);
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof JwtClaims)) return false;
		JwtClaims jwtClaims = (JwtClaims) o;
		// Compares map entries only, so two sets holding the same claims in a different insertion
		// order are equal.
		return Objects.equals(claims, jwtClaims.claims);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(claims);
	}

	@Override
	public final String toString() {

		// Unwrap java.util.Date time to seconds
		Map<String, Object> m = new HashMap<>();

		// Collects into a HashMap, so the JSON output does not keep the claims' insertion order.
		for (Map.Entry<String, Object> e : claims.entrySet()) {
			if (e.getValue() instanceof Date) {
				Date d = (Date) e.getValue();
				// Integer division truncates to whole seconds; 1500 ms becomes 1.
				m.put(e.getKey(), d.getTime() / 1000);
			} else if ("aud".equals(e.getKey())) {
				Object audClaim = claims.get("aud");

				List aud;
				// A plain string aud becomes a one-element list here, because getAudience would
				// reject it.
				if (audClaim instanceof String) {
					aud = Collections.singletonList((String) audClaim);
				} else {
					try {
						aud = getAudience();
						if (aud == null) {
							aud = Collections.emptyList();
						}
					} catch (ParseException ex) {
						aud = Collections.emptyList();
					}
				}

				// An empty or unreadable aud is left out; one value is written as a string and
				// several as a JSON array.
				if (aud != null && !aud.isEmpty()) {
					if (aud.size() == 1) {
						m.put("aud", aud.get(0));
					} else {
						ArrayList<Object> audList = new ArrayList<>();
						audList.addAll(aud);
						m.put("aud", audList);
					}
				}
			} else if (e.getValue() != null) {
				// Claims whose value is null are left out of the JSON.
				m.put(e.getKey(), e.getValue());
			}
		}
		return JSONObject
			.toJSONString(
				m,
				JSONValue.COMPRESSION
			);
	}

	public JwtClaims() {
		throw null;
	}
}
