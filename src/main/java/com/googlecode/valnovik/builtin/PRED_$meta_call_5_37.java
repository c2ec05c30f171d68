/*
 * Final clause. It makes no test and reports an illegal argument through illarg_3. It passes s46,
 * the term s2(s14(second argument, first argument)) and si3, so any call that reaches it ends on
 * this error path instead of failing quietly.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$meta_call_5_37 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Operation cont = engine.cont;
    return new PRED_illarg_3(PRED_$meta_call_5.s46,
                new StructureTerm(PRED_$meta_call_5.s2, new Term[] {new StructureTerm(PRED_$meta_call_5.s14, new Term[] {a2, a1})}),
                PRED_$meta_call_5.si3, cont);
  }
}
