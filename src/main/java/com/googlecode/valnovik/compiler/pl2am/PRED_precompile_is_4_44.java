/*
 * Catch-all clause with no head test, so it must stay the last alternative; the int and lis chains
 * reach it through trust only when no earlier clause committed. It calls pl2am_error_1 with a
 * message list, then unifies X4 with a3 before PRED_fail_0 makes the call fail.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precompile_is_4_44 extends Operation
{
    public Operation exec(Prolog engine) 
    {
	Term a1, a2, a3, a4;
	a1 = engine.areg1;
	a2 = engine.areg2;
	a3 = engine.areg3;
	a4 = engine.areg4;
	
Operation cont = engine.cont;
Term X0;
Term X1;
Term X2;
Term X3;
Term X4;
final PRED_pl2am_error_1 PRED_pl2am_error_1_1;
// error message list ending with the offending expression
X0 = new ListTerm(a1, PRED_precompile_is_4.s30);
// The list is consed from the tail forward, so it reads s79, s80, s81, a1 and then the tail s30.
X1 = new ListTerm(PRED_precompile_is_4.s81, X0);
X2 = new ListTerm(PRED_precompile_is_4.s80, X1);
X3 = new ListTerm(PRED_precompile_is_4.s79, X2);
X4 = new VariableTerm(engine);
Operation cont2 = new PRED_$unify_2(a4, X4, cont);
// report the error, then fail
Operation cont3 = new PRED_fail_0(cont2);
PRED_pl2am_error_1_1 =
new PRED_pl2am_error_1(X3, new PRED_$unify_2(X4, a3, cont3));
return PRED_pl2am_error_1_1;
    }
}
