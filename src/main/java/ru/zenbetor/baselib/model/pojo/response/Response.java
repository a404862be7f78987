/*
 * Untyped map of response fields, compared by entries alone.
 */
package ru.zenbetor.baselib.model.pojo.response;

import java.util.HashMap;

public class Response extends HashMap<String, Object> {
}
