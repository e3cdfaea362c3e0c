// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.c;

/** A download task: URL, file name, save folder and priority; made with its builder e_2.a. */
public class e_2 {
    final String url;
    final String name;
    final String path;
    final l priority;

    private e_2(a builder) {
        this.url = builder.url;
        this.name = builder.name;
        this.path = builder.path;
        this.priority = builder.priority;
    }

    public static class a {
        private final String url;
        private String name;
        private String path;
        private l priority = l.NORMAL;

        public a(String url) {
            this.url = url;
        }

        public a a(String name) {
            this.name = name;
            return this;
        }

        public a b(String path) {
            this.path = path;
            return this;
        }

        public a a(l priority) {
            this.priority = priority;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
