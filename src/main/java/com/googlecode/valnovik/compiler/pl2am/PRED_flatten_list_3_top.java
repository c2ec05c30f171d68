/*
 * Entry point for each call. It dispatches on the first argument: unbound terms, symbols and lists
 * take their own chains, and any other term goes straight to clause 3.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_list_3_top extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    // Records the cut barrier, so neckCut removes only this call's alternatives.
    engine.setB0();
    return engine.switch_on_term(PRED_flatten_list_3.flatten_list_3_var, PRED_flatten_list_3.flatten_list_3_3,
        PRED_flatten_list_3.flatten_list_3_3, PRED_flatten_list_3.flatten_list_3_con,
        PRED_flatten_list_3.flatten_list_3_3, PRED_flatten_list_3.flatten_list_3_lis);
  }
}
