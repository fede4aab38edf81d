/*
 * Builds a Google Maps reverse-geocoding request for a latitude and longitude and hands the reply
 * to LocationResponse.
 */
package com.zaldenix.core.protocol.base;

import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class LocationRequest extends BaseJSONRequest {

    public LocationRequest(String latitude, String longitude) {
        StringBuffer sb = new StringBuffer();

        sb.append("http://maps.google.cn/maps/api/geocode/json");
        // The coordinates are joined by a comma, so 39.9 and 116.4 give latlng=39.9,116.4.
        sb.append("?latlng=").append(latitude).append(",").append(longitude);
        sb.append("&sensor=true");
        sb.append("&language=zh-CN");


        this.setAbsoluteURI(sb.toString());
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new LocationResponse();
    }

}
