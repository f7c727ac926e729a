// Stand-in for Picasso (shrunk name com.a.a.e_2), handing on to com.squareup.picasso:picasso 2.5.2.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class e_2 {
    private final Picasso picasso;

    private e_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static e_2 a(Context context) {
        return new e_2(Picasso.with(context));
    }

    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        public Request a() {
            creator.fit();
            return this;
        }

        public Request a(int placeholder) {
            creator.placeholder(placeholder);
            return this;
        }

        public Request c() {
            creator.centerCrop();
            return this;
        }

        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
