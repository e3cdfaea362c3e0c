// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.core.api.base;

public enum ContentType {
    CHAT, NICKNAME, OTHER
}
