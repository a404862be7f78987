/*
 * Map of request fields whose toString gives its JSON.
 */
package ru.zenbetor.baselib.model.pojo.request;

import java.util.HashMap;

import ru.zenbetor.baselib.model.utils.GsonUtils;

public class Request extends HashMap<String, Object> {
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
