/*
 * Immutable value holding one int version, with equality, hashing and text based only on that
 * number.
 */
package com.valravel.domain.model;

/**
 * Результат проверки версии
 */
public final class CheckVersion {
    private final int version;

    public CheckVersion(final int version) {
        this.version = version;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckVersion)) {
            return false;
        }
        CheckVersion checkVersion = (CheckVersion) obj;
        return this.version == checkVersion.version;
    }

    @Override
    public int hashCode() {
        // The version itself is the hash, so any two equal instances hash the same.
        return this.version;
    }

    @Override
    public String toString() {
        return "CheckVersion(version=" + this.version + ")";
    }
}
