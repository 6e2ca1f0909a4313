package app.data.mapper;

import com.valravel.data.api.response.CheckVersionResponse;
import com.valravel.domain.model.CheckVersion;

/**
 * Turns a version-check response into a CheckVersion holding its version, through one shared
 * instance.
 */
public final class CheckVersionMapper {
    public  static final CheckVersionMapper INSTANCE = new CheckVersionMapper();

    public final CheckVersion map(CheckVersionResponse checkVersion) {
        // A null response throws IllegalArgumentException instead of returning null.
        if (checkVersion != null) {
            return new CheckVersion(checkVersion.getVersion());
        } else {
            throw new IllegalArgumentException("check version object is null");
        }
    }

    private CheckVersionMapper() {
    }
}
