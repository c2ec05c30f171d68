/*
 * Runs the last clause of conj_to_list/2, which is a fact. The second argument must be, or is
 * bound to, a list cell whose head is the first argument and whose tail is s9. After that, the
 * saved continuation runs directly.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_conj_to_list_2_4 extends Operation
{
  /* conj_to_list(A,[A]).
   */
  @Override public Operation exec(Prolog engine)
    {
      Term a0 = engine.areg1;
      Term a1 = engine.areg2;
      Operation cont = engine.cont;
      Term x;
      Term y;
      Term t0;
      Term args[];
      x = a1.dereference();
      if (x.isList()) {
        args = new Term[2];
        args[0] = ((ListTerm) x).car();
        args[1] = ((ListTerm) x).cdr();
        t0 = args[0];
        y = args[1];
        if (!a0.unify(t0, engine.trail)) return engine.fail();
        if (!PRED_conj_to_list_2.s9.unify(y, engine.trail)) return engine.fail();
      } else if (x.isVariable()) {
        ((VariableTerm) x).bind(new ListTerm(a0, PRED_conj_to_list_2.s9), engine.trail);
      } else {
        // A second argument that is neither a list cell nor unbound, such as a symbol, cannot be a
        // one-element list.
        return engine.fail();
      }
      return cont;
    }
}
