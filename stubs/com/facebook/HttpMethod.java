// Stand-in for the Facebook SDK (not available here): the Graph request method.
package com.facebook;

public enum HttpMethod {
    GET
}
