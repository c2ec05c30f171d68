/*
 * Looks a structured register's functor up in str; a functor that is not listed goes to clause 23,
 * which reports it.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_reg_2_str extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.switch_on_hash(PRED_write_reg_2.str, PRED_write_reg_2.write_reg_2_int);
    }
}
