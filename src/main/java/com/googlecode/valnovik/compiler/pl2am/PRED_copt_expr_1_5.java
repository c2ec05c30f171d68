/*
 * Clause five matches any rc structure with two arguments. The two arguments are left unchecked,
 * and an unbound argument is bound to rc with two fresh variables.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_copt_expr_1_5 extends Operation
{
  /* copt_expr(rc(_,_)).
   */
  @Override public Operation exec(Prolog engine)
    {
      Term a0 = engine.areg1;
      Operation cont = engine.cont;
      Term x;
      Term args[];
      x = a0.dereference();
      if (x.isStructure()) {
        // RC_2 carries arity 2, so rc(a) or rc(a,b,c) fails here.
        if (!PRED_copt_expr_1.RC_2.equals(((StructureTerm) x).functor())) return engine.fail();
        args = ((StructureTerm) x).args();
      } else if (x.isVariable()) {
        // Example: copt_expr(X) binds X to rc(_A,_B), with two new unbound variables as its
        // arguments.
        args = new Term[2];
        args[0] = new VariableTerm(engine);
        args[1] = new VariableTerm(engine);
        ((VariableTerm) x).bind(new StructureTerm(PRED_copt_expr_1.RC_2, args), engine.trail);
      } else {
        return engine.fail();
      }
      return cont;
    }
}
