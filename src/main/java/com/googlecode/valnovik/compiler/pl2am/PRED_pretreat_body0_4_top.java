package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_pretreat_body0_4_top
extends Operation
{
    public Operation exec(Prolog engine)
    {
	// Records the choice point height on entry. neckCut in a clause cuts back to it, which
	// discards the clauses not yet tried.
	engine.setB0();
	// Numbers, floats and lists match only the clauses whose goal is a variable, as int does.
	return engine.switch_on_term(PRED_pretreat_body0_4.pretreat_body0_4_var,
				     PRED_pretreat_body0_4.pretreat_body0_4_int,
				     PRED_pretreat_body0_4.pretreat_body0_4_int,
				     PRED_pretreat_body0_4.pretreat_body0_4_con,
				     PRED_pretreat_body0_4.pretreat_body0_4_str,
				     PRED_pretreat_body0_4.pretreat_body0_4_int);
    }
}
