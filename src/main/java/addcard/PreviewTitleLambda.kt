package addcard

object PreviewTitleLambda : (l0.i_2, Int) -> Unit {
    override operator fun invoke(lb: l0.i_2, changed: Int) {
        // Rendering is skipped when nothing has changed and the composer can skip.
        if ((changed and 0xB) == 2 && lb.t()) {
            lb.x()
        } else {
            ScreenTitle(lb, 0)
        }
    }
}
