/*
 * Runs clause 2 first and keeps write_java_2_str_0_1 as the alternative if that clause fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_str_0 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.jtry2(PRED_write_java_2.write_java_2_2, PRED_write_java_2.write_java_2_str_0_1);
    }
}
