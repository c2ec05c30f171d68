/*
 * Third alternative: trust drops the choice point before clause 3 runs, so nothing is left to
 * retry.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_pickup_inline_goals_3_var_2
extends Operation
{
    public Operation exec(Prolog engine)
    {
	return engine.trust(PRED_pickup_inline_goals_3.pickup_inline_goals_3_3);
    }
}
