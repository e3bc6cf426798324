package com.zalmeza.android.fpjs_pro_internal;

/** Resolves handles without a Context and prints the first, third and fourth slots. */
public final class Example {
    public static void main(String[] args) {
        ReflectiveProxy proxy = new ReflectiveProxy("example", new ProxyBase.Callback() {});
        Object[] handles = ReflectiveProxy.resolveHandles(null,
                Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        System.out.println(((int[]) handles[0])[0] + " " + ((int[]) handles[2])[0] + " "
                + ((int[]) handles[3])[0]);
    }
}
