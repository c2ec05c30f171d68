package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Has no fields, so one instance can serve every call.
 */
final
class PRED_generate_sw2_8_sub_1 extends Operation {
  PRED_generate_sw2_8_sub_1() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    // Last alternative: clause 2 makes a new label once no earlier one serves the same clauses.
    return engine.trust(PRED_generate_sw2_8.generate_sw2_8_2);
  }
}
