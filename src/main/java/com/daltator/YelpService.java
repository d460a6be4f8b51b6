package com.daltator;

import android.util.Log;

import org.scribe.builder.ServiceBuilder;
import org.scribe.builder.api.DefaultApi10a;
import org.scribe.model.OAuthRequest;
import org.scribe.model.Token;
import org.scribe.model.Verb;
import org.scribe.oauth.OAuthService;

/**
 * Yelp v2 search over OAuth 1.0a. The endpoint is the system property yelp.api.url.
 */
public class YelpService {

	OAuthService service;
	Token accessToken;

	public YelpService(String consumerKey, String consumerSecret, String token, String tokenSecret) {
		this.service = new ServiceBuilder().provider(YelpApi2.class).apiKey(consumerKey)
				.apiSecret(consumerSecret).build();
		this.accessToken = new Token(token, tokenSecret);
	}

	/**
	 * Returns the response body, error bodies included, or null when no answer came.
	 */
	public String search(String term, double latitude, double longitude) {
		try {
			OAuthRequest request = new OAuthRequest(Verb.GET,
					System.getProperty("yelp.api.url", "http://api.yelp.com/v2/search"));
			request.addQuerystringParameter("term", term);
			request.addQuerystringParameter("ll", latitude + "," + longitude);
			service.signRequest(accessToken, request);
			return request.send().getBody();
		} catch (Exception e) {
			Log.i("YelpService", "No answer from Yelp " + e);
			return null;
		}
	}

	/**
	 * Yelp signs requests with a token it hands out itself, so the token endpoints are unused.
	 */
	public static class YelpApi2 extends DefaultApi10a {
		@Override
		public String getAccessTokenEndpoint() {
			return null;
		}

		@Override
		public String getAuthorizationUrl(Token requestToken) {
			return null;
		}

		@Override
		public String getRequestTokenEndpoint() {
			return null;
		}
	}
}
